/*
 * Empty generic class whose type parameter must extend BaseResponse.
 */
package com.naver.login.core.vo.parser;

import com.naver.login.core.vo.BaseResponse;

public class ParsingFactory<T extends BaseResponse> {
}
