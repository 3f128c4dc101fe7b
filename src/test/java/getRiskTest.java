import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class getRiskTest {

	/** Fills habyearly with five alike rows for the current month of 2012, so any day/7 row is one of them. */
	private static Integer[] risks(String profile, String bloom, String solution, String solution2) throws Exception {
		try (Connection con = DriverManager.getConnection(getRisk.HOST + getRisk.DB, getRisk.ACCOUNT, getRisk.PASSWORD)) {
			con.createStatement().executeUpdate("DELETE FROM habyearly");
			PreparedStatement insert = con.prepareStatement("INSERT INTO habyearly(bloom,solution,solution2,month,year) VALUES(?,?,?,?,?)");
			for (int i = 0; i < 5; i++) {
				insert.setString(1, bloom);
				insert.setString(2, solution);
				insert.setString(3, solution2);
				insert.setInt(4, LocalDate.now().getMonthValue());
				insert.setInt(5, 2012);
				insert.executeUpdate();
			}
		}
		return getRisk.getRisk2weeks(profile);
	}

	@Test
	void healthRaisesEveryOneAndTourismDoesNot() throws Exception {
		assertArrayEquals(new Integer[] {2, 2}, risks("health", "0000", "1", "1"));
		assertArrayEquals(new Integer[] {1, 1}, risks("Tourism", "0000", "1", "1"));
	}

	@Test
	void countsTheBloomsAndTheTwoWeekRuleSeesThePredictionAsRead() throws Exception {
		assertArrayEquals(new Integer[] {2, 2}, risks("Tourism", "1111", "1", "1"));
		assertArrayEquals(new Integer[] {1, 2}, risks("Tourism", "1100", "1", "1"));
		assertArrayEquals(new Integer[] {1, 1}, risks("Tourism", "1000", "1", "1"));
	}
}
