package com.garrilix.common.bean;

/** 只关心成功与否的接口返回（data 为空或不读） */
public class BaseRequestModel {
}
