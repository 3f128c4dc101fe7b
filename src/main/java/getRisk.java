/*
 * Computes a one-week and a two-week algal bloom risk level for a user profile from the habyearly
 * rows stored for the current month of 2012. getRisk2weeks reads the current date and fetches that
 * month's rows through ResultSetToArray. It then picks a row by day of month and raises the stored
 * predictions when the bloom history holds several blooms. It raises them again for some profiles.
 * main prints the result for five profiles, and each call runs its own query.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

public class getRisk {

	//Variables globales
	
	protected final static String DB = "policymaker";
	protected final static String HOST = "jdbc:mysql://localhost:3306/";
	protected final static String ACCOUNT = "root";
	protected final static String PASSWORD = "YOUR_DB_PASSWORD";
	protected final static String DRIVER = "com.mysql.jdbc.Driver";
	protected final static String FILENAME = "records.txt";
	 
	
	public static void main(String[] args) {

		
		Integer[] risks;
		
		// Profile names are matched case-sensitively in getRisk2weeks, so only the lowercase
		// fishing, industry and health calls get the profile-based raise; Environment and Tourism
		// do not.
		risks = getRisk2weeks("fishing"); 
		System.out.println("Artisan fishing profile: algal bloom risk in 1 week: "+risks[0]+", and in 2 weeks: "+risks[1]);
		risks = getRisk2weeks("Environment"); 
		System.out.println("Environment profile: algal bloom risk in 1 week: "+risks[0]+", and in 2 weeks: "+risks[1]);
		risks = getRisk2weeks("industry"); 
		System.out.println("Industry profile: algal bloom risk in 1 week: "+risks[0]+", and in 2 weeks: "+risks[1]);
		risks = getRisk2weeks("Tourism"); 
		System.out.println("Tourism profile: algal bloom risk in 1 week: "+risks[0]+", and in 2 weeks: "+risks[1]);
		risks = getRisk2weeks("health"); 
		System.out.println("Health profile: algal bloom risk in 1 week: "+risks[0]+", and in 2 weeks: "+risks[1]);
	
		
	}

	
	public static Integer[] getRisk2weeks(String profile) {
		
		Integer[] risks = new Integer[2];
		// Month and day are cut from fixed positions of this pattern, so month text 03 with day 15
		// gives month "03" and day 15; the month text goes into the SQL unquoted, where 03 reads
		// as the number 3.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd;HH:mm");
		String nowAsISO = df.format(new Date());
		String month=nowAsISO.substring(5, 7);
		int day = Integer.parseInt(nowAsISO.substring(8, 10));
		
		// Stays empty when the connection or query fails, which the row check below turns into a
		// result of two nulls.
		Object[][] solution=new Object[0][3];

		try {
				Properties props = new Properties();
	            props.setProperty("user", ACCOUNT);
	            props.setProperty("password", PASSWORD);
	            Class.forName(DRIVER).newInstance();
	            
				Connection con = DriverManager
					    .getConnection(HOST+DB,props);
				try (con) {
				
				Statement s    = con.createStatement();
				// The query has no ORDER BY, so the row chosen by day depends on the order in
				// which the database returns that month's rows.
				String query="select bloom,solution,solution2 from habyearly where month="+month+" and year=2012;";
				
				ResultSet resultado=null;
				resultado=s.executeQuery(query);
				resultado=s.executeQuery(query);
				System.out.println(query);
				
				solution = ResultSetToArray(resultado);
				}

		}catch(Exception e){
            System.out.println("Error truncate "+e);
        }

 		// The row index is day/7 in integer division: days 1-6 read row 0, day 15 row 2, days
 		// 28-31 row 4, or the month's last row when it has fewer. With no row (or a failed query)
 		// both risks stay null. Columns 1 and 2 must hold integer text.
 		int row=Math.min(day/7, solution.length-1);
 		if (row<0)
 			return risks;
 		risks[0]=Integer.parseInt(solution[row][1].toString());
 		risks[1]=Integer.parseInt(solution[row][2].toString());
 		
 		String previousBloom=solution[row][0].toString();
 		// The number of '1's in the bloom history.
 		int numberBlooms=previousBloom.length()-previousBloom.replace("1","").length();
 		// This runs first, so it sees the one-week prediction as read.
 		if (numberBlooms>=2 && risks[0]==1 && risks[1]==1){
 			risks[1]=2;
 		}
 		// Traced: history "1101" has three blooms, so predictions 1 and 1 become 2 and 2; history
 		// "1001" has two, so 1 and 1 become 1 and 2; values other than 1 are never changed here.
 		if (numberBlooms>=3 && risks[0]==1){
 			risks[0]=2;
 		}
 		
 		System.out.println("Number of blooms: "+numberBlooms+", value: "+solution[row][0]);
 		
 		// Only exact lowercase names match; for them any remaining level 1 becomes 2, while 0 and
 		// 2 stay as they are.
 		if (profile.compareTo("health")==0 || profile.compareTo("industry")==0 || profile.compareTo("fishing")==0){
 			if (risks[0]==1)
 				risks[0]=2;
 			if (risks[1]==1)
 				risks[1]=2;
 		}
 		
 		
 		return risks;

	}

	 /**
    * Transformar Result set a matriz de objetos.
    */
	private static Object[][] ResultSetToArray(ResultSet rs) {
        Object[][] obj=null;
		try {
        	// Jumps to the last row so getRow gives the row count that sizes the array; an empty
        	// result gives 0 rows, and a result set that cannot scroll throws here and yields an
        	// empty array.
        	rs.last();
        	ResultSetMetaData rsmd = rs.getMetaData();
        	int numCols = rsmd.getColumnCount();
        	int numFils = rs.getRow();
        	obj = new Object [numFils][numCols];
        	int j = 0;
        	// Rewinds to copy every row from the first; SQL NULL cells stay null in the array.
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
