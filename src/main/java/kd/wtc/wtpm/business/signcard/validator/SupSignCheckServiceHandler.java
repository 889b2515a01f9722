/*
 * Checks each AdCheckVo's sign time against the moment of the call and records any failure on that
 * VO, so callers read results per entry. It also returns whether every VO passed. In this class
 * the bill type and app id are used only in the log line.
 */
package kd.wtc.wtpm.business.signcard.validator;

import java.util.Date;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtpm.constants.suppleapply.SupSignKDString;
import kd.wtc.wtpm.enums.SignCardBillTypeEnum;
import kd.wtc.wtpm.vo.suppleapply.AdCheckVo;

/**
 * 补签考勤检查：结果写入每条分录的 AdCheckVo
 */
public class SupSignCheckServiceHandler {
    private static final Log LOG = LogFactory.getLog(SupSignCheckServiceHandler.class);
    private final List<AdCheckVo> adCheckVoList;
    private final SignCardBillTypeEnum billTypeEnum;
    private final String appId;

    public SupSignCheckServiceHandler(List<AdCheckVo> adCheckVoList, SignCardBillTypeEnum billTypeEnum, String appId) {
        this.adCheckVoList = adCheckVoList;
        this.billTypeEnum = billTypeEnum;
        this.appId = appId;
    }

    public boolean supSignCheck() {
        LOG.info("SupSignCheckServiceHandler.supSignCheck begin, billType: " + billTypeEnum + ", appId: " + appId);
        // The time is taken once, so every entry is compared with the same instant. after is
        // strict, so a time equal to now passes.
        Date now = new Date();
        boolean allPass = true;
        // The loop never stops early, so every VO gets its own result even after a failure.
        for (AdCheckVo adCheckVo : adCheckVoList) {
            if (adCheckVo.getSignTime() == null) {
                adCheckVo.fail(SupSignKDString.signTimeEmpty());
            } else if (adCheckVo.getSignTime().after(now)) {
                adCheckVo.fail(SupSignKDString.signTimeAfterNow());
            }
            // &= keeps allPass false once any VO has failed. This includes a VO that was already
            // failed before this call.
            allPass &= adCheckVo.isCheckPass();
        }
        return allPass;
    }
}
