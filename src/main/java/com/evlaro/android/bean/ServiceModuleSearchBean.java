/*
 * Holds the service modules found by a home page search, each with function and package IDs,
 * display fields, a to-do count, a chosen flag and a flow-center flag; Lombok generates accessors.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

/**
 * 功能：首页服务模块搜索结果Bean
 */


@Data
public class ServiceModuleSearchBean {


    /**
     * Null until set, since only the default constructor exists.
     */
    private List<ServiceModelsDTO> serviceModels;


    @Data
    public static class ServiceModelsDTO {
        /**
         * 对应接口函数ID
         */
        private String functionId;
        /**
         * 对应接口所在包的ID
         */
        private String modelTypeId;
        /**
         * 模块名称
         */
        private String name;
        /**
         * 模块图标串
         */
        private String icon;
        /**
         * 模块url
         */
        private String url;
        /**
         * 代办数量(用于判断显示服务功能的右上角数字）
         * */
        private int countTodo;

        private int chosenFlag;//是否已被选择,0未选，1已选

        private boolean flowableFrom;//是否流程中心，true是


    }
}
