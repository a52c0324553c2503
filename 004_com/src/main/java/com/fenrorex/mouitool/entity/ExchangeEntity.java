package com.fenrorex.mouitool.entity;

import java.io.Serializable;

/**
 * Currency list: ListBean is one currency of the list kept in the string resource
 * tool_module_exchange_all_data.
 */
public class ExchangeEntity {

    public static class ResultBean {

        public static class ListBean implements Serializable {
            private String code;
            private String name;
            /** Set on the add screen for a currency the caller's list already holds. */
            private boolean selected;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean getSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
