package com.example.module_my.bean;

/**
 * The answer of the second-level trade type request. The screens parse it only to check the
 * answer and read none of its fields (the children come with IndustryFBean).
 */
public class IndustrySBean {
}
