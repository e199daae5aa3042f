package com.naver.login.core.vo;

/**
 * Base type of the value objects that ParsingFactory builds from the login server's responses.
 */
public abstract class BaseResponse {
}
