/*
 * Supplies TTS text by connecting a socket to localhost at the given port and wrapping it in a
 * TextRemoteIterator, together with startPage and threadCount.
 */
package com.naver.epub.tts;

import com.naver.epub.repository.search.SearchDataContainer;
import com.naver.epub.repository.search.TextData;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;

public class TTSTextRemoteProvider extends SearchDataContainer {
	private int port;

	public TTSTextRemoteProvider(int port) {
		this.port = port;
	}

	@Override
	public Iterator<TextData> iteratorAt(int startPage, int threadCount) {
		try {
			Socket socket = new Socket();
			socket.connect(new InetSocketAddress("127.0.0.1", port));
			return new TextRemoteIterator(socket, startPage, threadCount);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A failed connection is only printed, and the caller gets null instead of an iterator.
		return null;
	}
}
