package com.naver.epub3.view;

public interface EPub3ScriptRunner {

	void runScript(String script);

}
