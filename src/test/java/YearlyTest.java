/*
 * Checks that Yearly.main turns the weekly hab rows into habyearly windows. Each window holds four
 * bloom flags, then one skipped flag, then two solution flags, and takes the month and year of its
 * first row. Both tables are emptied first so that only the seeded rows count.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

class YearlyTest {

	@Test
	void turnsHabIntoSixWeekPatterns() throws Exception {
		String blooms = "1101001110";
		try (Connection con = DriverManager.getConnection(Yearly.HOST + Yearly.DB, Yearly.ACCOUNT, Yearly.PASSWORD)) {
			con.createStatement().executeUpdate("DELETE FROM hab");
			con.createStatement().executeUpdate("DELETE FROM habyearly");
			PreparedStatement insert = con.prepareStatement("INSERT INTO hab(bloom,week,month,year,fu) VALUES(?,?,?,?,?)");
			// Row i gets week i, month i+1 and year 2000+i, so ordering by year alone puts the
			// habyearly rows in seeding order.
			for (int i = 0; i < blooms.length(); i++) {
				insert.setString(1, blooms.substring(i, i + 1));
				insert.setInt(2, i);
				insert.setInt(3, i + 1);
				insert.setInt(4, 2000 + i);
				insert.setInt(5, 0);
				insert.executeUpdate();
			}
			Yearly.main(new String[0]);

			ResultSet rs = con.createStatement().executeQuery("SELECT bloom,solution,solution2,month,year FROM habyearly ORDER BY year");
			// Ten rows give 10-6=4 windows; for i=0, bloom is "1101", solution is index 5 '0' and
			// solution2 is index 6 '1'.
			for (int i = 0; i < blooms.length() - 6; i++) {
				assertTrue(rs.next());
				assertEquals(blooms.substring(i, i + 4), rs.getString("bloom"));
				assertEquals(blooms.substring(i + 5, i + 6), rs.getString("solution"));
				assertEquals(blooms.substring(i + 6, i + 7), rs.getString("solution2"));
				assertEquals(i + 1, rs.getInt("month"));
				assertEquals(2000 + i, rs.getInt("year"));
			}
			// A fifth row would mean a window was built without both solution rows behind it.
			assertFalse(rs.next());
		}
	}
}
