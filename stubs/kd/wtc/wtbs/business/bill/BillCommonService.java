// Stand-in for the attendance base services' bill service: reads discarded files from each bill's attfile.
package kd.wtc.wtbs.business.bill;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.ExtendedDataEntity;

public class BillCommonService {
    private static final BillCommonService INSTANCE = new BillCommonService();

    public static BillCommonService getInstance() {
        return INSTANCE;
    }

    public Map<Long, String> getDiscardAttFileBoId(ExtendedDataEntity[] dataEntities) {
        Map<Long, String> discardAttFiles = new HashMap<>();
        for (ExtendedDataEntity dataEntity : dataEntities) {
            DynamicObject attFile = dataEntity.getDataEntity().getDynamicObject("attfile");
            if (attFile != null && attFile.getBoolean("discarded")) {
                discardAttFiles.put(attFile.getLong("id"), attFile.getString("number"));
            }
        }
        return discardAttFiles;
    }

    public String getAppIdFromOp(OperateOption option) {
        return option.getVariableValue("appid");
    }
}
