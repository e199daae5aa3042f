package com.naver.ads.internal.video;

import android.util.Pair;

/**
 * Abstract base class for the concatenation of one or more {@link lb0 timelines}.
 */
@ne0
public abstract class a2 extends lb0 {

  /** Number of children. */
  public final int e0;
  /** Order of the children when shuffle mode is enabled. */
  public final h60 f0;
  /** Whether repeat and shuffle modes are adapted to atomic concatenation. */
  public final boolean g0;

  /**
   * The child count comes from the shuffle order, so that order must cover exactly one entry per
   * child.
   */
  public a2(boolean isAtomic, h60 shuffleOrder) {
    this.g0 = isAtomic;
    this.f0 = shuffleOrder;
    e0 = shuffleOrder.getLength();
  }

  @Override
  public int b(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    if (g0) {
      // Adapt repeat and shuffle modes to atomic concatenation.
      repeatMode = repeatMode == 1 ? 2 : repeatMode;
      shuffleModeEnabled = false;
    }
    int childIndex = e(windowIndex);
    int firstWindowIndexInChild = h(childIndex);
    // The child is asked with mode 2 mapped to 0, because wrap-around is handled here across
    // children. Example: child starts at window 5 and windowIndex is 7, so local index 2 is
    // passed.
    int windowIndexInChild =
        i(childIndex)
            .b(
                windowIndex - firstWindowIndexInChild,
                repeatMode == 2 ? 0 : repeatMode,
                shuffleModeEnabled);
    if (windowIndexInChild != -1) {
      return firstWindowIndexInChild + windowIndexInChild;
    }
    // No earlier window in this child, so walk back through the children, skipping any whose
    // timeline reports d().
    int otherChildIndex = b(childIndex, shuffleModeEnabled);
    while (otherChildIndex != -1 && i(otherChildIndex).d()) {
      otherChildIndex = b(otherChildIndex, shuffleModeEnabled);
    }
    if (otherChildIndex != -1) {
      return h(otherChildIndex)
          + i(otherChildIndex).b(shuffleModeEnabled);
    } else if (repeatMode == 2) {
      // No earlier child is left and repeat mode is 2, so wrap to the window b(boolean) picks,
      // which starts from the last child.
      return b(shuffleModeEnabled);
    }
    return -1;
  }

  @Override
  public int a(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    if (g0) {
      // Adapt repeat and shuffle modes to atomic concatenation.
      repeatMode = repeatMode == 1 ? 2 : repeatMode;
      shuffleModeEnabled = false;
    }
    int childIndex = e(windowIndex);
    int firstWindowIndexInChild = h(childIndex);
    int windowIndexInChild =
        i(childIndex)
            .a(
                windowIndex - firstWindowIndexInChild,
                repeatMode == 2 ? 0 : repeatMode,
                shuffleModeEnabled);
    if (windowIndexInChild != -1) {
      return firstWindowIndexInChild + windowIndexInChild;
    }
    // No later window in this child, so walk forward through the children, skipping any whose
    // timeline reports d().
    int otherChildIndex = a(childIndex, shuffleModeEnabled);
    while (otherChildIndex != -1
        && i(otherChildIndex).d()) {
      otherChildIndex = a(otherChildIndex, shuffleModeEnabled);
    }
    if (otherChildIndex != -1) {
      return h(otherChildIndex)
          + i(otherChildIndex).a(shuffleModeEnabled);
    } else if (repeatMode == 2) {
      // No later child is left and repeat mode is 2, so wrap to the window a(boolean) picks, which
      // starts from the first child.
      return a(shuffleModeEnabled);
    }
    return -1;
  }

  @Override
  public final lb0.d a(
      int windowIndex, lb0.d window, long defaultPositionProjectionUs) {
    int childIndex = e(windowIndex);
    int firstWindowIndexInChild = h(childIndex);
    int firstPeriodIndexInChild = g(childIndex);
    i(childIndex).a(windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
    Object uid = f(childIndex);
    // A window uid equal to q0 is replaced by the child uid alone. Any other uid is paired with
    // the child uid so that uids stay distinct across children.
    window.Z = lb0.d.q0.equals(window.Z) ? uid : a(uid, window.Z);
    // Period indices from the child are local. Example: with 3 periods in earlier children, a
    // local 0..1 becomes 3..4.
    window.n0 += firstPeriodIndexInChild;
    window.o0 += firstPeriodIndexInChild;
    return window;
  }

  @Override
  public final lb0.b a(int periodIndex, lb0.b period, boolean setIds) {
    int childIndex = d(periodIndex);
    int firstWindowIndexInChild = h(childIndex);
    int firstPeriodIndexInChild = g(childIndex);
    i(childIndex).a(periodIndex - firstPeriodIndexInChild, period, setIds);
    period.b0 += firstWindowIndexInChild;
    if (setIds) {
      // Period uids become (child uid, period uid) pairs, which c(Object) and d(Object) split
      // again.
      period.a0 = a(f(childIndex), z4_2.a(period.a0));
    }
    return period;
  }

  @Override
  public final lb0.b a(Object uid, lb0.b period) {
    Object childUid = d(uid);
    Object periodUid = c(uid);
    int childIndex = b(childUid);
    int firstWindowIndexInChild = h(childIndex);
    i(childIndex).a(periodUid, period);
    period.b0 += firstWindowIndexInChild;
    period.a0 = uid;
    return period;
  }

  @Override
  public final int a(Object uid) {
    // Only Pair uids built by a(Object, Object) can belong to this timeline. Anything else gives
    // -1 rather than a cast failure.
    if (!(uid instanceof Pair)) {
      return -1;
    }
    Object childUid = d(uid);
    Object periodUid = c(uid);
    int childIndex = b(childUid);
    if (childIndex == -1) {
      return -1;
    }
    int periodIndexInChild = i(childIndex).a(periodUid);
    if (periodIndexInChild == -1) {
      return -1;
    }
    return g(childIndex) + periodIndexInChild;
  }

  @Override
  public final Object c(int periodIndex) {
    int childIndex = d(periodIndex);
    int firstPeriodIndexInChild = g(childIndex);
    Object periodUidInChild = i(childIndex).c(periodIndex - firstPeriodIndexInChild);
    return a(f(childIndex), periodUidInChild);
  }

  @Override
  public int b(boolean shuffleModeEnabled) {
    // An empty concatenation has no windows.
    if (e0 == 0) {
      return -1;
    }
    if (g0) {
      // Adapt shuffle mode to atomic concatenation.
      shuffleModeEnabled = false;
    }
    int startChildIndex =
        shuffleModeEnabled ? f0.b() : e0 - 1;
    // Skips children whose timeline reports d(). The result is -1 if no child is left.
    while (i(startChildIndex).d()) {
      startChildIndex = b(startChildIndex, shuffleModeEnabled);
      if (startChildIndex == -1) {
        return -1;
      }
    }
    return h(startChildIndex)
        + i(startChildIndex).b(shuffleModeEnabled);
  }

  @Override
  public int a(boolean shuffleModeEnabled) {
    if (e0 == 0) {
      return -1;
    }
    if (g0) {
      // Adapt shuffle mode to atomic concatenation.
      shuffleModeEnabled = false;
    }
    int startChildIndex =
        shuffleModeEnabled ? f0.a() : 0;
    while (i(startChildIndex).d()) {
      startChildIndex = a(startChildIndex, shuffleModeEnabled);
      if (startChildIndex == -1) {
        return -1;
      }
    }
    return h(startChildIndex)
        + i(startChildIndex).a(shuffleModeEnabled);
  }

  // Internal methods.

  /** Returns the index of the child containing the given period. */
  public abstract int d(int periodIndex);

  /** Returns the index of the child containing the given window. */
  public abstract int e(int windowIndex);

  /** Returns the index of the child with the given uid, or -1. */
  public abstract int b(Object childUid);

  /** Returns the timeline of the given child. */
  public abstract lb0 i(int childIndex);

  /** Returns the uid of the given child. */
  public abstract Object f(int childIndex);

  /** Returns the index of the first period of the given child. */
  public abstract int g(int childIndex);

  /** Returns the index of the first window of the given child. */
  public abstract int h(int childIndex);

  /** Returns the child index after the given one, or -1. */
  public final int a(int childIndex, boolean shuffleModeEnabled) {
    if (shuffleModeEnabled) {
      return f0.a(childIndex);
    } else if (childIndex < e0 - 1) {
      return childIndex + 1;
    }
    return -1;
  }

  /** Returns the child index before the given one, or -1. */
  public final int b(int childIndex, boolean shuffleModeEnabled) {
    if (shuffleModeEnabled) {
      return f0.b(childIndex);
    } else if (childIndex > 0) {
      return childIndex - 1;
    }
    return -1;
  }

  // Static helper methods.

  /** Returns the child part of a concatenated uid. */
  public static Object c(Object concatenatedUid) {
    // The uid must be a Pair, or the cast throws ClassCastException.
    return ((Pair<?, ?>) concatenatedUid).second;
  }

  /** Returns the parent part of a concatenated uid. */
  public static Object d(Object concatenatedUid) {
    return ((Pair<?, ?>) concatenatedUid).first;
  }

  /** Concatenates a parent and a child uid. */
  public static Object a(Object parentUid, Object childUid) {
    return Pair.create(parentUid, childUid);
  }
}
