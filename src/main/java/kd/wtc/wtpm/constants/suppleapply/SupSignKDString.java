/*
 * Supplies the supplement sign bill's user messages as fixed strings. entryIndex is a pattern
 * whose %d takes a row number, as String.format(entryIndex(), 2).
 */
package kd.wtc.wtpm.constants.suppleapply;

/**
 * 补签单提示信息
 */
public class SupSignKDString {
    public static String selectPerson() {
        return "请选择人员。";
    }

    public static String mustOne() {
        return "请至少填写一条补签信息。";
    }

    public static String entryIndex() {
        return "第%d行：";
    }

    public static String failByOther() {
        return "校验通过，因其他分录未通过而未保存。";
    }

    public static String signTimeEmpty() {
        return "请填写补签时间。";
    }

    public static String signTimeAfterNow() {
        return "补签时间不能晚于当前时间。";
    }
}
