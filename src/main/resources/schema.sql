CREATE DATABASE IF NOT EXISTS policymaker;
USE policymaker;
CREATE TABLE IF NOT EXISTS hab (id INT AUTO_INCREMENT PRIMARY KEY, bloom VARCHAR(1), week INT, month INT, year INT, fu INT);
CREATE TABLE IF NOT EXISTS habyearly (bloom VARCHAR(4), solution VARCHAR(1), solution2 VARCHAR(1), month INT, year INT);
