/*
 * Marks the end of an XML document; it writes nothing and prints as a fixed marker string.
 */
package com.bea.xml.stream.events;

import java.io.Writer;

import javax.xml.stream.events.EndDocument;

public class EndDocumentEvent extends BaseEvent implements EndDocument
{
  @Override
  protected void a(Writer writer)
  {
  }

  @Override
  public String toString()
  {
    return "<? EndDocument ?>";
  }
}
