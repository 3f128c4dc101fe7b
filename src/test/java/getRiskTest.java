/*
 * Checks the pair of weekly risk levels that getRisk.getRisk2weeks returns for a profile. Before
 * each call, the helper refills habyearly with identical rows and changes only the bloom pattern
 * or the row count.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class getRiskTest {

	/**
	 * Fills habyearly with alike rows for the current month of 2012, a bloom in both weeks predicted;
	 * with five, any day/7 row is one of them.
	 */
	private static Integer[] risks(String profile, String bloom, int rows) throws Exception {
		try (Connection con = DriverManager.getConnection(getRisk.HOST + getRisk.DB, getRisk.ACCOUNT, getRisk.PASSWORD)) {
			con.createStatement().executeUpdate("DELETE FROM habyearly");
			PreparedStatement insert = con.prepareStatement("INSERT INTO habyearly(bloom,solution,solution2,month,year) VALUES(?,?,?,?,?)");
			insert.setString(1, bloom);
			insert.setString(2, "1");
			insert.setString(3, "1");
			// Using today's month lets the rows match whichever month the test runs in.
			insert.setInt(4, LocalDate.now().getMonthValue());
			insert.setInt(5, 2012);
			for (int i = 0; i < rows; i++) {
				insert.executeUpdate();
			}
		}
		return getRisk.getRisk2weeks(profile);
	}

	@Test
	void healthRaisesEveryOneAndTourismDoesNot() throws Exception {
		// With no blooms in the pattern, the health profile expects level 2 in both weeks, while
		// Tourism stays at 1.
		assertArrayEquals(new Integer[] {2, 2}, risks("health", "0000", 5));
		assertArrayEquals(new Integer[] {1, 1}, risks("Tourism", "0000", 5));
	}

	@Test
	void countsTheBloomsAndTheTwoWeekRuleSeesThePredictionAsRead() throws Exception {
		assertArrayEquals(new Integer[] {2, 2}, risks("Tourism", "1111", 5));
		// Two blooms out of four expect level 1 for the first week and 2 for the second; one bloom
		// keeps both weeks at 1.
		assertArrayEquals(new Integer[] {1, 2}, risks("Tourism", "1100", 5));
		assertArrayEquals(new Integer[] {1, 1}, risks("Tourism", "1000", 5));
	}

	@Test
	void aMonthWithFewerRowsGivesItsLastAndAnEmptyOneGivesNone() throws Exception {
		assertArrayEquals(new Integer[] {1, 1}, risks("Tourism", "0000", 1));
		// With no rows, both entries are expected to stay null, as in a new Integer[2].
		assertArrayEquals(new Integer[2], risks("Tourism", "0000", 0));
	}
}
