/*
 * Holds the property name under which a bill stores its person id.
 */
package kd.wtc.wtpm.constants.suppleapply;

/**
 * 补签单常量
 */
public interface SuppleApplyConstants {
    String PERSONID_ID = "personid_id";
}
