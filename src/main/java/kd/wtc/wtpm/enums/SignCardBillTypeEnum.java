/*
 * The check handler takes one of these two values but uses it only for logging.
 */
package kd.wtc.wtpm.enums;

/**
 * 签卡单据类型：本人申请、他人代申请
 */
public enum SignCardBillTypeEnum {
    SELF_BILL, OTHER_BILL
}
