/*
 * Stand-in for the pagination library that no package registry serves: a small working
 * replacement holding only what this project calls.
 */
package org.infinitenature.commons.pagination.impl;

import java.util.List;

import org.infinitenature.commons.pagination.Page;
import org.infinitenature.commons.pagination.PageRequest;

public class PageImpl<T> implements Page<T>
{
   private final List<T> content;
   private final PageRequest request;
   private final long total;

   public PageImpl(List<T> content, PageRequest request, long total)
   {
      this.content = content;
      this.request = request;
      this.total = total;
   }

   @Override
   public List<T> getContent()
   {
      return content;
   }

   @Override
   public long getTotal()
   {
      return total;
   }

   @Override
   public PageRequest getRequest()
   {
      return request;
   }
}
