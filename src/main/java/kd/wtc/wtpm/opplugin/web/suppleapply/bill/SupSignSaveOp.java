/*
 * Hooks the save operation's validator event and registers one new SupSignValidator each time it
 * fires. SupSignSaveExample runs the validators registered here.
 */
package kd.wtc.wtpm.opplugin.web.suppleapply.bill;

import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.wtc.wtpm.opplugin.web.suppleapply.validator.SupSignValidator;

/**
 * 补签单保存操作
 */
public class SupSignSaveOp extends AbstractOperationServicePlugIn {
    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        e.addValidator(new SupSignValidator());
    }
}
