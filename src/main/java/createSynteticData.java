/*
 * Fills the hab table with random test data: one row for each of 48 weeks in each year from 2005
 * to 2012, 384 rows in all, sent through a single connection and statement. A failed insert ends
 * the run and keeps the rows already written.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

public class createSynteticData {

	
	//Variables globales
	
	protected final static String DB = "policymaker";
	protected final static String HOST = "jdbc:mysql://localhost:3306/";
	protected final static String ACCOUNT = "root";
	protected final static String PASSWORD = "YOUR_DB_PASSWORD";
	protected final static String DRIVER = "com.mysql.jdbc.Driver";
	protected final static String FILENAME = "records.txt";
	  
	
	public static void main(String[] args) {

		try {
				Properties props = new Properties();
	            props.setProperty("user", ACCOUNT);
	            props.setProperty("password", PASSWORD);
	            Class.forName(DRIVER).newInstance();
	            
				Connection con = DriverManager
					    .getConnection(HOST+DB,props);
				try (con) {
				
				Statement s    = con.createStatement();	
				String HAB = "";
				double randomNumber=0;
				int FU = 0;
				
				for(int j=2005;j<2013;j++){
					for(int i=0;i<48;i++){
						randomNumber = Math.random();
						// Math.random is below 1, so FU runs from 1 to 21, or is 0 only when the
						// draw is exactly 0; values below 10 mark no bloom ("0") and 10 to 21 mark
						// a bloom ("1").
						FU = (int) Math.ceil(randomNumber * 21);
						if (FU<10)
							HAB="0";
						else
							HAB="1";
						
						String query="INSERT INTO hab(bloom,week,month,year,fu)" +
						" VALUES('"+HAB+"',"+i+","+(i/4+1)+","+j+","+FU+");";
						System.out.println("Query"+query);
						s.executeUpdate(query);
					}
				}

				}
		} catch(Exception e) {
			System.out.println("Excepción inserción taubla D: "+e);
		}

	}

}
