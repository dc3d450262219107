/*
 * Converts Retrofit request and response bodies to and from JSON with one shared Jackson
 * ObjectMapper. fromBody reads the response stream into the requested type, and toBody writes an
 * object as UTF-8 JSON.
 */
package com.welvilia.manor.api;

import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class JacksonConverter implements Converter {
	private static ObjectMapper mapper = new ObjectMapper();// can reuse, share
															// globally

	static {
		// Unknown JSON properties are ignored, and a single value is accepted where an array or
		// collection is expected. When writing, fields that are null are left out.
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
				false);
		mapper.configure(
				DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
		mapper.setSerializationInclusion(Include.NON_NULL);

	}

	@Override
	public Object fromBody(TypedInput body, Type type) throws ConversionException {

		try {
			JavaType javaType = mapper.getTypeFactory().constructType(type);
			// Parse, mapping and I/O failures all turn into ConversionException, which Retrofit
			// reports as a conversion error.
			return mapper.readValue(body.in(), javaType);
		} catch (JsonParseException e) {
			throw new ConversionException(e);
		} catch (JsonMappingException e) {
			throw new ConversionException(e);
		} catch (IOException e) {
			throw new ConversionException(e);
		}

	}

	@Override
	public TypedOutput toBody(Object object) {
		try {
			String json = mapper.writeValueAsString(object);
			return new TypedByteArray("application/json; charset=UTF-8",
					json.getBytes("UTF-8"));
		} catch (JsonProcessingException e) {
			// toBody cannot throw a checked exception, so serialization and encoding failures are
			// rethrown as AssertionError.
			throw new AssertionError(e);
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}
}
