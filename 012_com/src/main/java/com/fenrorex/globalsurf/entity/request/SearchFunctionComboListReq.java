/*
 * Request body for HttpApi.searchFunctionComboList that carries only the language; Gson serializes
 * the package-private field too, because it reads fields by reflection.
 */
package com.fenrorex.globalsurf.entity.request;

public class SearchFunctionComboListReq extends CommonReq {
    public SearchFunctionComboParam body;

    public SearchFunctionComboListReq(SearchFunctionComboParam body) {
        this.body = body;
    }

    public static class SearchFunctionComboParam{
        String language;

        public SearchFunctionComboParam(String language) {
            this.language = language;
        }
    }
}
