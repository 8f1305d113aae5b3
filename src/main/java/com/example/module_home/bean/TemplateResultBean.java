/*
 * Wraps a single TemplateMallItemBean under the name result; it stays null until setResult is
 * called.
 */
package com.example.module_home.bean;

/**
 * describe: result
 */
public class TemplateResultBean {
        private TemplateMallItemBean result;

        public TemplateMallItemBean getResult() {
            return result;
        }

        public void setResult(TemplateMallItemBean result) {
            this.result = result;
        }
    }
