/*
 * Validates supplementary sign-card bills before the operation proceeds. validate runs the base
 * bill checks, drops bills flagged as cancelled, records whether the operation comes from an
 * import, and passes the rest to doValidateSupSignBill. That method rejects bills with no person
 * or no entries and bills whose attendance file is discarded. It then runs one attendance check
 * over the remaining bills. If that check fails, the fromImportData flag chooses the message
 * style: the import path writes a message covering every entry of a bill, while the form path
 * reports only the first failing entry.
 */
package kd.wtc.wtpm.opplugin.web.suppleapply.validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.opplugin.validator.HRCoreBaseBillValidator;
import kd.wtc.wtbs.business.bill.BillCommonService;
import kd.wtc.wtbs.business.bill.BillUnifyKDStringHelper;
import kd.wtc.wtbs.common.enums.bill.BillTypeEnum;
import kd.wtc.wtbs.common.util.third.collect.Lists;
import kd.wtc.wtpm.business.signcard.AdCheckService;
import kd.wtc.wtpm.business.signcard.validator.SupSignCheckServiceHandler;
import kd.wtc.wtpm.constants.suppleapply.SupSignKDString;
import kd.wtc.wtpm.constants.suppleapply.SuppleApplyConstants;
import kd.wtc.wtpm.enums.SignCardBillTypeEnum;
import kd.wtc.wtpm.opplugin.web.suppleapply.bill.SupSignSaveOp;
import kd.wtc.wtpm.vo.suppleapply.AdCheckVo;

/**
 * 创建补签单校验器
 */
public class SupSignValidator extends HRCoreBaseBillValidator {
    private static final Log LOG = LogFactory.getLog(SupSignSaveOp.class);
    /**
     * Set in validate just before doValidateSupSignBill and read later by addErrorMessage, so it
     * must be assigned before any error routing happens.
     */
    private boolean fromImportData = false;

    @Override
    public void validate() {
        LOG.info("SupSignValidator.validate begin");
        // 处理通用校验
        super.validate();
        List<ExtendedDataEntity> allEntity = Lists.newArrayList(this.getDataEntities());
        List<ExtendedDataEntity> successDataEntities = new ArrayList<>(10);
        for (ExtendedDataEntity extendedDataEntity : allEntity) {
            // A bill is skipped only when it has an iscancel property and that property is true; a
            // bill without the property is always validated.
            if (extendedDataEntity.getDataEntity().containsProperty("iscancel")
                    && extendedDataEntity.getDataEntity().getBoolean("iscancel")) {
                continue;
            }
            successDataEntities.add(extendedDataEntity);
        }
        if (CollectionUtils.isEmpty(successDataEntities)) {
            return;
        }
        // Only reached when at least one non-cancelled bill remains. Otherwise the flag keeps its
        // previous value, but nothing reads it on that path.
        fromImportData = isImportData();
        // 处理单据校验
        doValidateSupSignBill(successDataEntities);
    }

    private void doValidateSupSignBill(List<ExtendedDataEntity> dataEntities) {
        LOG.info("SupSignValidator.doValidateSupSignBill begin");
        List<ExtendedDataEntity> failedEntities = new ArrayList<>(10);
        for (ExtendedDataEntity dataEntity : dataEntities) {
            DynamicObject supSignBillDy = dataEntity.getDataEntity();
            Long personId = supSignBillDy.getLong(SuppleApplyConstants.PERSONID_ID);
            // A zero id is treated the same as a missing person.
            if (personId == null || personId == 0) {
                this.addErrorMessage(dataEntity, SupSignKDString.selectPerson());
                failedEntities.add(dataEntity);
                continue;
            }

            DynamicObjectCollection supSignInfoColl = supSignBillDy.getDynamicObjectCollection("entryentity");
            if (CollectionUtils.isEmpty(supSignInfoColl)) {
                this.addErrorMessage(dataEntity, SupSignKDString.mustOne());
                failedEntities.add(dataEntity);
                continue;
            }
        }
        // Removes failed bills from the caller's list, so the attendance-file filter and the
        // attendance check never see them.
        dataEntities.removeAll(failedEntities);

        // 过滤失效档案的单据
        List<DynamicObject> billDataEntityList = Lists.newArrayListWithExpectedSize(this.getDataEntities().length);
        // Maps attendance-file ids to a number for discarded files; a non-empty number for a
        // bill's file marks that bill as rejected.
        Map<Long, String> discardAttFileBoIdMap = BillCommonService.getInstance()
                .getDiscardAttFileBoId(dataEntities.toArray(new ExtendedDataEntity[0]));
        for (ExtendedDataEntity dataEntity : dataEntities) {
            DynamicObject formEntity = dataEntity.getDataEntity();
            // 过滤数据中失效档案的单据
            DynamicObject attFile = formEntity.getDynamicObject("attfile");
            String attFileNumber = discardAttFileBoIdMap.get(attFile.getLong("id"));
            if (HRStringUtils.isNotEmpty(attFileNumber)) {
                this.addErrorMessage(dataEntity,
                        BillUnifyKDStringHelper.notEffAttFile(BillTypeEnum.SUPPLEMENTBILL.getBillName(), attFileNumber));
                continue;
            }
            billDataEntityList.add(formEntity);
        }
        // No attendance check runs when every remaining bill was rejected for a discarded
        // attendance file.
        if (billDataEntityList.isEmpty()) {
            return;
        }

        // 考勤检查
        List<AdCheckVo> adCheckVoList = AdCheckService.genAdCheckVoListForSingleBill(billDataEntityList);
        // The apply type is read from the first bill only and applies to the whole batch. The list
        // cannot be empty here, because billDataEntityList is non-empty. For example, "1" selects
        // OTHER_BILL, and any other value, including null, selects SELF_BILL.
        String applyType = dataEntities.get(0).getDataEntity().getString("applytyperadio");
        SignCardBillTypeEnum billTypeEnum = "1".equals(applyType) ? SignCardBillTypeEnum.OTHER_BILL :
                SignCardBillTypeEnum.SELF_BILL;
        OperateOption option = this.getOption();
        String appId = BillCommonService.getInstance().getAppIdFromOp(option);
        SupSignCheckServiceHandler serviceHandler = new SupSignCheckServiceHandler(adCheckVoList, billTypeEnum, appId);
        boolean checkResult = serviceHandler.supSignCheck();
        if (!checkResult) {
            LOG.info("SupSignValidator.doValidateSupSignBill not check pass");
            // Receives dataEntities, which still holds bills rejected for a discarded attendance
            // file; those bills have no check results and are skipped downstream.
            this.addErrorMessage(dataEntities, adCheckVoList);
        }

        LOG.info("SupSignValidator.doValidateSupSignBill all check pass");
    }

    private void addErrorMessage(List<ExtendedDataEntity> dataEntities, List<AdCheckVo> adCheckVoList) {
        // 导入流传入错误信息
        if (this.fromImportData) {
            this.setImportErrorMsg(dataEntities, adCheckVoList);
        } else {
            this.setFormErrorMsg(dataEntities, adCheckVoList);
        }
    }

    /**
     * Results are grouped by bill id, and each bill's message concatenates one part per entry in
     * list order. Example: a bill has three entries and only the second fails. The message is
     * index 1 plus the fail-by-other text, index 2 plus its error, then index 3 plus the
     * fail-by-other text. With a single entry, no index prefix is added.
     */
    private void setImportErrorMsg(List<ExtendedDataEntity> dataEntities, List<AdCheckVo> adCheckVoList) {
        Map<Long, List<AdCheckVo>> adCheckVoMap = adCheckVoList.stream()
                .collect(Collectors.groupingBy(AdCheckVo::getId));
        String errMsgEntryIndex = SupSignKDString.entryIndex();
        String errMsgFailByOther = SupSignKDString.failByOther();
        for (ExtendedDataEntity dataEntity : dataEntities) {
            DynamicObject billDy = dataEntity.getDataEntity();
            long billId = billDy.getLong("id");
            List<AdCheckVo> billCheckList = adCheckVoMap.get(billId);
            // 已因失效档案被过滤的单据没有考勤检查结果
            if (billCheckList == null) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            boolean allSuccess = true;
            int billEntrySize = billCheckList.size();
            for (int i = 0; i < billEntrySize; i++) {
                AdCheckVo adCheckVo = billCheckList.get(i);
                if (billEntrySize > 1) {
                    sb.append(String.format(errMsgEntryIndex, i + 1));
                }
                // 考勤校验结果通过
                if (adCheckVo.isCheckPass()) {
                    sb.append(errMsgFailByOther);
                } else { // 考勤校验未通过
                    sb.append(adCheckVo.getErrorMsg());
                    allSuccess = false;
                }
            }
            // A bill whose entries all passed gets no message, even if other bills failed.
            if (!allSuccess) {
                this.addErrorMessage(dataEntity, sb.toString());
            }
        }
    }

    private void setFormErrorMsg(List<ExtendedDataEntity> dataEntities, List<AdCheckVo> adCheckVoList) {
        // Only failing results are kept, so a bill appears in the map only if at least one of its
        // entries failed.
        Map<Long, List<AdCheckVo>> notPassCheckMap = adCheckVoList.stream()
                .filter(item -> !item.isCheckPass())
                .collect(Collectors.groupingBy(AdCheckVo::getId));

        for (ExtendedDataEntity dataEntity : dataEntities) {
            DynamicObject billDy = dataEntity.getDataEntity();
            long billId = billDy.getLong("id");
            List<AdCheckVo> notPassCheckList = notPassCheckMap.get(billId);
            if (CollectionUtils.isEmpty(notPassCheckList)) {
                continue;
            }
            // Only the first failing entry's message is shown per bill; later failures for the
            // same bill are not reported.
            this.addErrorMessage(dataEntity, notPassCheckList.get(0).getErrorMsg());
        }
    }

    private boolean isImportData() {
        OperateOption option = this.getOption();
        // An absent variable means a normal form operation.
        if (!option.containsVariable("importtag_of_datasource")) {
            return false;
        }
        String importTag = option.getVariableValue("importtag_of_datasource");
        // parseBoolean yields true only for "true", ignoring case; any other value, including
        // null, counts as not imported.
        return Boolean.parseBoolean(importTag);
    }
}
