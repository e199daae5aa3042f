/*
 * Checked exception wrapping the cause of a failure to load card navigation.
 */
package com.naver.cardbook.loader;

public class CardbookNavigationException extends Exception
{
  public CardbookNavigationException(Exception cause)
  {
    super(cause);
  }
}
