/*
 * An empty class that carries only the @BindingBuildInfo annotation and has no members.
 */
package com.naver.series;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
