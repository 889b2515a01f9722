// Plays the platform's save of supplement sign bills built from the arguments; prints each bill's errors.
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.wtc.wtpm.opplugin.web.suppleapply.bill.SupSignSaveOp;

public class SupSignSaveExample {
    /**
     * Arguments are read in order. "import" flags the option. An argument with a comma starts a
     * bill as id,personId,attFileNumber, optionally followed by cancelled or discarded. Any other
     * argument adds an entry to the latest bill.
     */
    public static void main(String[] args) throws Exception {
        OperateOption option = new OperateOption();
        List<ExtendedDataEntity> bills = new ArrayList<>();
        // Points at the entry list of the most recently started bill, so that following entry
        // arguments attach to that bill.
        DynamicObjectCollection entries = null;
        for (String arg : args) {
            if ("import".equals(arg)) {
                option.setVariableValue("importtag_of_datasource", "true");
            } else if (arg.contains(",")) {
                // For example, "1,100,A001,discarded" splits into four parts. At least three parts
                // are needed, and the first two must parse as longs.
                List<String> parts = Arrays.asList(arg.split(","));
                DynamicObject attFile = new DynamicObject();
                // The attendance file reuses the bill's id as its own id.
                attFile.set("id", Long.valueOf(parts.get(0)));
                attFile.set("number", parts.get(2));
                // contains checks every token, so "1,100,A001,cancelled,discarded" sets both the
                // discarded and the cancelled flag.
                attFile.set("discarded", parts.contains("discarded"));
                DynamicObject bill = new DynamicObject();
                bill.set("id", Long.valueOf(parts.get(0)));
                bill.set("personid_id", Long.valueOf(parts.get(1)));
                bill.set("attfile", attFile);
                bill.set("iscancel", parts.contains("cancelled"));
                entries = new DynamicObjectCollection();
                bill.set("entryentity", entries);
                bills.add(new ExtendedDataEntity(bill));
            } else {
                DynamicObject entry = new DynamicObject();
                // An empty argument leaves signtime unset, which gives an entry with no sign time.
                if (!arg.isEmpty()) {
                    // The pattern has no seconds and is read in the default time zone. Text in any
                    // other form throws ParseException out of main.
                    entry.set("signtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(arg));
                }
                // An entry argument that comes before any bill argument finds entries still null
                // and throws NullPointerException.
                entries.add(entry);
            }
        }
        AddValidatorsEventArgs e = new AddValidatorsEventArgs();
        new SupSignSaveOp().onAddValidators(e);
        for (AbstractValidator validator : e.getValidators()) {
            // Every validator gets all the bills at once, together with the same option, before
            // validate runs.
            validator.setDataEntities(bills.toArray(new ExtendedDataEntity[0]));
            validator.setOption(option);
            validator.validate();
            for (ExtendedDataEntity bill : bills) {
                List<String> messages = validator.getErrorMessages(bill);
                // An empty message list prints passed; otherwise the messages are joined with
                // spaces. One line is printed per bill for each validator.
                System.out.println("bill " + bill.getDataEntity().getLong("id") + ": "
                        + (messages.isEmpty() ? "passed" : String.join(" ", messages)));
            }
        }
    }
}
