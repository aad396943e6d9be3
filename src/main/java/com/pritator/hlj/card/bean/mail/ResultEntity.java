package com.pritator.hlj.card.bean.mail;

import com.pritator.hlj.base.bean.BaseResultEntity;

/**
 * 请求结果返回类
 */
public class ResultEntity extends BaseResultEntity{
}
