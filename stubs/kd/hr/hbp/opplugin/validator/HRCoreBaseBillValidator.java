// Stand-in for the HR platform's bill validator base: its common bill checks are not rebuilt.
package kd.hr.hbp.opplugin.validator;

import kd.bos.entity.validate.AbstractValidator;

public class HRCoreBaseBillValidator extends AbstractValidator {
    @Override
    public void validate() {
    }
}
