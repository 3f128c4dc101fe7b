/*
 * Checks that createSynteticData.main refills hab with 384 rows, all in the years 2005 to 2012,
 * each with month week/4+1 and with bloom "1" exactly when fu is at least 10.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

class createSynteticDataTest {

	@Test
	void fillsEightYearsOf48WeeklyRows() throws Exception {
		try (Connection con = DriverManager.getConnection(createSynteticData.HOST + createSynteticData.DB,
				createSynteticData.ACCOUNT, createSynteticData.PASSWORD)) {
			con.createStatement().executeUpdate("DELETE FROM hab");
			createSynteticData.main(new String[0]);

			ResultSet rs = con.createStatement().executeQuery("SELECT bloom,week,month,year,fu FROM hab");
			int rows = 0;
			while (rs.next()) {
				rows++;
				assertTrue(rs.getInt("year") >= 2005 && rs.getInt("year") <= 2012);
				// Week 5 must give month 2, since integer division puts four weeks in each month.
				assertEquals(rs.getInt("week") / 4 + 1, rs.getInt("month"));
				assertEquals(rs.getInt("fu") >= 10 ? "1" : "0", rs.getString("bloom"));
			}
			// 384 is 8 years times 48 weeks.
			assertEquals(384, rows);
		}
	}
}
