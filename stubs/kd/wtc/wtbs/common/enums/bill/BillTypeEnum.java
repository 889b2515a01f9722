// Stand-in for the attendance base services' bill types.
package kd.wtc.wtbs.common.enums.bill;

public enum BillTypeEnum {
    SUPPLEMENTBILL("补签单");

    private final String billName;

    BillTypeEnum(String billName) {
        this.billName = billName;
    }

    public String getBillName() {
        return billName;
    }
}
