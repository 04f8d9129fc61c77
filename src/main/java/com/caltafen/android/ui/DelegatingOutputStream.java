/*
 * Wraps another OutputStream and forwards every write, flush, equals, hashCode and toString to it.
 * close does nothing, so code that closes this wrapper leaves the underlying stream open.
 */
package com.caltafen.android.ui;

import java.io.IOException;
import java.io.OutputStream;

class DelegatingOutputStream extends OutputStream {
    private final OutputStream delegate;
    
    DelegatingOutputStream(OutputStream stream) {
        delegate = stream;
    }
    
    @Override
    public boolean equals(Object o) {
    	return delegate.equals(o);
    }
    @Override
    public int hashCode() {
    	return delegate.hashCode();
    }
    @Override
    public String toString() {
    	return delegate.toString();
    }
    /**
     * Leaves the delegate open. Whoever created the delegate stays responsible for closing it.
     */
    @Override
    public void close() {

    }
    @Override
    public void flush() throws IOException {
      delegate.flush();
    }
    @Override
    public void write(byte[] data) throws IOException {
        delegate.write(data);
    }
    @Override
    public void write(byte[] data, int offset, int count) throws IOException {
        delegate.write(data, offset, count);
    }
    @Override
    public void write(int oneByte) throws IOException { 
        delegate.write(oneByte);        
    }
  }
