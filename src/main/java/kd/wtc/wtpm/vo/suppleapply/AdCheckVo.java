/*
 * Carries one entry's bill id and sign time with its check result. The result starts as passed and
 * turns false once fail is called, and nothing turns it back.
 */
package kd.wtc.wtpm.vo.suppleapply;

import java.util.Date;

/**
 * 补签分录的考勤检查结果
 */
public class AdCheckVo {
    private final long id;
    private final Date signTime;
    private boolean checkPass = true;
    private String errorMsg;

    public AdCheckVo(long id, Date signTime) {
        this.id = id;
        this.signTime = signTime;
    }

    public long getId() {
        return id;
    }

    public Date getSignTime() {
        return signTime;
    }

    public boolean isCheckPass() {
        return checkPass;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * A later call overwrites the message, so only the last failure's text is kept.
     */
    public void fail(String errorMsg) {
        this.checkPass = false;
        this.errorMsg = errorMsg;
    }
}
