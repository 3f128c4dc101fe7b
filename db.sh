#!/usr/bin/env bash
# Installs and starts MariaDB, gives root the password the sources use and loads the schema.
set -e
cd "$(dirname "$0")"
PASSWORD=YOUR_DB_PASSWORD
if ! dpkg -s mariadb-server >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mysql --protocol=tcp -uroot -p"$PASSWORD" -e 'select 1' >/dev/null 2>&1 ||
  mysql -uroot -e "ALTER USER root@localhost IDENTIFIED BY '$PASSWORD'"
mysql -uroot -p"$PASSWORD" < src/main/resources/schema.sql
