/*
 * Question data where only question_num can be set from outside; qid, subject and options are
 * read-only here.
 */
package com.garrilix.common.bean.ccy;

import java.util.List;

/** 题目（千元闯关另有题号 qid、挖空的成语 subject 与字键 options） */
public class QuestionsBean {
    private int question_num;
    private String qid;
    private String subject;
    private List<String> options;

    public String getQid() {
        return qid;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show in this bean.
     */
    public List<String> getOptions() {
        return options;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }
}
