package com.naver.series.locker;

import com.naver.series.navigator.FragmentCreator;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LockerFragment_MembersInjector implements MembersInjector<LockerFragment> {
    public static void injectFragmentCreator(LockerFragment instance, FragmentCreator fragmentCreator) {
        instance.fragmentCreator = fragmentCreator;
    }

    public static void injectStackPriorityHandlerManager(LockerFragment instance, StackPriorityHandlerManager stackPriorityHandlerManager) {
        instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
    }
}
