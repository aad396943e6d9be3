/*
 * Request parameter that adds a type field, defaulting to "0", to the inherited ones; toString
 * shows only type.
 */
package com.pritator.hlj.insurance.bean.param.person.injure;

public class ProvidesSalaryParam extends IndustrialInjuryCommonParam02 {

    private String type = "0";

    @Override
    public String toString() {
        return "ProvidesSalaryParam{" +
                "type='" + type + '\'' +
                '}';
    }
}
