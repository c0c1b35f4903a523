/*
 * Adds a local site patrol entry to the service model whose id is "3", placing it first in that
 * model's function list unless an entry with the same function id is already there; the list is
 * changed in place and returned.
 */
package com.evlaro.android.sitepatrol.entry;

import com.evlaro.android.bean.WorkCloudModeBean;

import java.util.ArrayList;
import java.util.List;

public class SitePatrolEntryHelper {

    public static final String LOCAL_FUNCTION_ID = "site_patrol_local";

    /**
     * Returns a new empty list on null input and otherwise the same list it was given. Only the
     * first model with id "3" is handled: the early return or the break after insertion ends the
     * loop, so a later model with that id is never touched.
     */
    public List<WorkCloudModeBean.ServiceModelsDTO> inject(List<WorkCloudModeBean.ServiceModelsDTO> serviceModels) {
        if (serviceModels == null) {
            return new ArrayList<>();
        }
        for (WorkCloudModeBean.ServiceModelsDTO serviceModel : serviceModels) {
            if (serviceModel == null || !"3".equals(serviceModel.getId())) {
                continue;
            }
            // A null function list is replaced first so the duplicate scan and add(0, ...) below
            // can run.
            if (serviceModel.getServiceFunctions() == null) {
                serviceModel.setServiceFunctions(new ArrayList<>());
            }
            for (WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO functions : serviceModel.getServiceFunctions()) {
                // A match means the entry is already present; returning here keeps repeated calls
                // from inserting duplicates.
                if (functions != null && LOCAL_FUNCTION_ID.equals(functions.getFunctionId())) {
                    return serviceModels;
                }
            }
            WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO serviceFunction =
                    new WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO();
            serviceFunction.setFunctionId(LOCAL_FUNCTION_ID);
            serviceFunction.setName("站点巡逻");
            serviceFunction.setUrl("");
            serviceFunction.setIcon("https://assets.example/icons/site-patrol.png");
            serviceFunction.setLocalIconRes(null);
            serviceModel.getServiceFunctions().add(0, serviceFunction);
            break;
        }
        return serviceModels;
    }
}
