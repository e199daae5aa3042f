/*
 * Specializes the shared service composer so that responses are parsed by one static Jackson
 * mapper that ignores JSON properties the model classes do not declare.
 */
package com.naver.audio.service.lip;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.naver.audio.service.ApiServiceComposer;

import retrofit2.Converter;
import retrofit2.converter.jackson.JacksonConverterFactory;

class NaverLipServiceComposer extends ApiServiceComposer {

	/**
	 * Shared by all instances. Without disabling FAIL_ON_UNKNOWN_PROPERTIES, any extra field in a
	 * response would make deserialization throw.
	 */
	private static ObjectMapper objectMapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static ApiServiceComposer newInstance() {
		return new NaverLipServiceComposer();
	}

	/**
	 * Each call wraps the same shared mapper in a new factory.
	 */
	@Override
	protected Converter.Factory getRetrofitConverterFactory() {
		return JacksonConverterFactory.create(objectMapper);
	}
}
