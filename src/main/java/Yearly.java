/*
 * Reads every row of the hab table in id order, slides a window over the bloom column and writes
 * one habyearly row per window position. main loads the whole result into an array through
 * ResultSetToArray. It then builds a six-character string for each start row and hands it, with
 * that row's month and year, to migrate2DB. migrate2DB opens its own connection for each insert.
 * The constants hold the connection settings that both queries share.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

public class Yearly {

	
	//Variables globales
	static Vector<String> attributes = new Vector<>();
	static Vector<String> usuarios = new Vector<>();
	protected final static String DB = "policymaker";
	protected final static String HOST = "jdbc:mysql://localhost:3306/";
	protected final static String ACCOUNT = "root";
	protected final static String PASSWORD = "YOUR_DB_PASSWORD";
	protected final static String DRIVER = "com.mysql.jdbc.Driver";
	protected final static String FILENAME = "records.txt";
	  
	
	public static void main(String[] args) {

		String lake2symbol = "";
		// Starts empty, so a failed connection or query leaves zero rows and the loop below does
		// nothing.
		Object[][] lake=new Object[0][0];
		try {
				Properties props = new Properties();
	            props.setProperty("user", ACCOUNT);
	            props.setProperty("password", PASSWORD);
	            Class.forName(DRIVER).newInstance();
	            
				Connection con = DriverManager
					    .getConnection(HOST+DB,props);
				try (con) {
				
				Statement s    = con.createStatement();
				String query="select bloom,month,year from hab order by id;";
				
				ResultSet resultado=null;
				resultado=s.executeQuery(query);
				resultado=s.executeQuery(query);
				System.out.println(query);				
				lake = ResultSetToArray(resultado);
				
				}

		}catch(Exception e){
            System.out.println("Error truncate "+e);
        }
		
		System.out.println("Length: "+lake.length);
		
		// The loop stops six rows before the end because the window reaches row i+6; with 10 rows
		// i runs 0 to 3 and four rows are inserted, and with fewer than 7 rows none are.
		for (int i=0;i<lake.length-6;i++){
			// Characters 0-3 come from rows i to i+3 and characters 4-5 from rows i+5 and i+6;
			// each bloom value must print as exactly one character for the fixed split in
			// migrate2DB to line up, and a null value prints as the word null.
			lake2symbol=lake[i][0]+""+lake[i+1][0]+""+lake[i+2][0]+""+lake[i+3][0]+""+lake[i+5][0]+""+lake[i+6][0]+"";
			migrate2DB(lake2symbol,lake[i][1]+"",lake[i][2]+"");			
		}

	}

	
	
	
	
	private static void migrate2DB(String lake2symbol,String month,String year) {
		try {
			Properties props = new Properties();
            props.setProperty("user", ACCOUNT);
            props.setProperty("password", PASSWORD);
            Class.forName(DRIVER).newInstance();
            
			Connection con = DriverManager
				    .getConnection(HOST+DB,props);
			try (con) {
							
	         Statement s     = con.createStatement(); 
	         // The first four characters become bloom, the fifth solution and the sixth solution2;
	         // month and year go in unquoted, so they must be numeric text, e.g. "110101" with 3
	         // and 2007 gives ('1101','0','1',3,2007).
	         String query="INSERT INTO habyearly(bloom,solution,solution2,month,year)" +
	         " VALUES('"+lake2symbol.substring(0,4)+"','"+lake2symbol.substring(4,5)+"','"+lake2symbol.substring(5,6)+"',"+month+","+year+");";
	         System.out.println("Query: "+query);
	         s.executeUpdate(query); 
			}
		} catch(Exception e) {
			System.out.println("Excepción inserción taubla D: "+e);
		}
	}

	

	 /**
    * Transformar Result set a matriz de objetos.
    */
	private static Object[][] ResultSetToArray(ResultSet rs) {
        Object[][] obj=null;
		try {
        	// Moving to the last row lets getRow give the row count that sizes the array; a result
        	// set that cannot scroll throws here, and the catch then returns an empty array.
        	rs.last();
        	ResultSetMetaData rsmd = rs.getMetaData();
        	int numCols = rsmd.getColumnCount();
        	int numFils = rs.getRow();
        	obj = new Object [numFils][numCols];
        	int j = 0;
        	// Rewinds so the loop copies every row from the first; SQL NULL cells stay null in the
        	// array.
        	rs.beforeFirst();
        	while(rs.next()){
        		for (int i = 0; i < numCols; i++){
        			if (rs.getObject(i+1)!=null){
        				obj[j][i]=rs.getObject(i+1);
        			}
        		}
        		j++;
        	}
        	return obj;

        }catch (Exception e){System.out.println("Error "+e); obj=new Object[0][0];}
        return obj;
      }

	
	
}
