/*
 * Runs SupSignSaveExample.main with argument lists and compares the printed output, one "bill
 * <id>: ..." line per bill, against text built from the same message helpers. The cases cover form
 * and import saves, a missing person, a bill without entries, an empty sign time, a future sign
 * time, a discarded attendance file and cancelled bills.
 */
import static kd.wtc.wtpm.constants.suppleapply.SupSignKDString.*;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import kd.wtc.wtbs.business.bill.BillUnifyKDStringHelper;

public class SupSignSaveExampleTest {
    private static String save(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The output is captured in UTF-8 so the Chinese messages compare intact. The real stream
        // is restored in finally even when main throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            SupSignSaveExample.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test
    public void formShowsEachBillsFailedEntry() throws Exception {
        // Only bill 2 holds the 2099 entry, so only bill 2 reports signTimeAfterNow; bill 1's past
        // entry passes.
        assertEquals("bill 1: passed\nbill 2: " + signTimeAfterNow() + "\n",
                save("1,100,A001", "2020-01-01 08:00", "2,200,A002", "2020-01-01 08:00", "2099-01-01 08:00"));
    }

    @Test
    public void importShowsEveryEntryOfAFailedBill() throws Exception {
        // In import mode bill 1's passing row 1 is still reported, with failByOther, next to row
        // 2's failure. Both appear in one text with row prefixes.
        assertEquals("bill 1: " + String.format(entryIndex(), 1) + failByOther() + String.format(entryIndex(), 2)
                + signTimeAfterNow() + "\nbill 2: " + signTimeAfterNow() + "\n",
                save("import", "1,100,A001", "2020-01-01 08:00", "2099-01-01 08:00", "2,200,A002", "2099-01-01 08:00"));
    }

    @Test
    public void billChecks() throws Exception {
        // Person id 0 gives selectPerson, and bill 2, which has no entry argument, gives mustOne.
        assertEquals("bill 1: " + selectPerson() + "\nbill 2: " + mustOne() + "\nbill 3: " + signTimeAfterNow() + "\n",
                save("1,0,A001", "2020-01-01 08:00", "2,200,A002", "3,300,A003", "2099-01-01 08:00"));
        assertEquals("bill 1: " + signTimeEmpty() + "\n", save("1,100,A001", ""));
        // The discarded token makes the expected message name the bill type and the file number
        // A001.
        assertEquals("bill 1: " + BillUnifyKDStringHelper.notEffAttFile("补签单", "A001") + "\n",
                save("1,100,A001,discarded", "2099-01-01 08:00"));
    }

    @Test
    public void cancelledBillIsNotChecked() throws Exception {
        // Bill 1 has a future time and a discarded file, yet it is expected to pass because it is
        // cancelled.
        assertEquals("bill 1: passed\nbill 2: passed\n",
                save("1,100,A001,cancelled,discarded", "2099-01-01 08:00", "2,200,A002", "2020-01-01 08:00"));
    }
}
