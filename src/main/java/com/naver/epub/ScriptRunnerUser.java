package com.naver.epub;

/**
 * Interface for components that can use ScriptRunner.
 */
public interface ScriptRunnerUser {
    /**
     * Gives the component the runner it uses for later scripts.
     */
    public void setScriptRunner(ScriptRunner scriptRunner);
}
