/*
 * Flattens bills into one AdCheckVo per entry, pairing the bill's id with that entry's signtime,
 * in bill order and then entry order.
 */
package kd.wtc.wtpm.business.signcard;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtpm.vo.suppleapply.AdCheckVo;

/**
 * 考勤检查数据准备
 */
public class AdCheckService {
    /**
     * A bill with no entries adds nothing, and every entry of one bill carries the same bill id,
     * so ids repeat.
     */
    public static List<AdCheckVo> genAdCheckVoListForSingleBill(List<DynamicObject> billList) {
        List<AdCheckVo> adCheckVoList = new ArrayList<>();
        for (DynamicObject bill : billList) {
            for (DynamicObject entry : bill.getDynamicObjectCollection("entryentity")) {
                adCheckVoList.add(new AdCheckVo(bill.getLong("id"), entry.getDate("signtime")));
            }
        }
        return adCheckVoList;
    }
}
