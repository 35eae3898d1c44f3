/*
 * Holds one titled group of withdrawal tiers: a title, a description and its list of
 * UserWalletRuleListBean entries.
 */
package com.garrilix.common.bean.tx;

import java.util.List;

/** 钱包提现分组 */
public class UserWalletItemBean {
    private String title;
    private String desc;
    private List<UserWalletRuleListBean> rule_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean; it is
     * null until setRule_list runs.
     */
    public List<UserWalletRuleListBean> getRule_list() {
        return rule_list;
    }

    public void setRule_list(List<UserWalletRuleListBean> rule_list) {
        this.rule_list = rule_list;
    }
}
