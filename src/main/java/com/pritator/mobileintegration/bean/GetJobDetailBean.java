package com.pritator.mobileintegration.bean;

/**
 * A job's details (getJobDetail, getFairJobDetail); nothing in the app reads them yet.
 */
public class GetJobDetailBean {
}
