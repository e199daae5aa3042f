@file:JvmName("ListBindingAdapterKt")

package com.naver.series.common.databinding
