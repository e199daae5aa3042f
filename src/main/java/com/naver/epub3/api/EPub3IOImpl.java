/*
 * Opens and closes a book file. openFile has the repository manager open the path and starts a
 * local web server over the entry reader, port listener and media mapping. close stops that
 * server, closes the entry reader and tells the viewer listener the file index is 0, so it depends
 * on openFile having created the server.
 */
package com.naver.epub3.api;

import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.repository.ContentMediaMapping;
import com.naver.epub3.repository.EPub3RepositoryManager;
import com.naver.epub3.webserver.LocalWebServer;
import com.naver.epub3.webserver.WebServerPortListener;

import java.io.IOException;
import java.io.RandomAccessFile;

public class EPub3IOImpl implements EPub3IO{
    private EPub3RepositoryManager repositoryManager;
    private EPubEntryFileReader entryFileReader;
    private ContentMediaMapping contentMediaMapping;
    private WebServerPortListener webServerPortListener;
    private EPub3ViewerListener viewerListener;

    /**
     * Created by each openFile call with a non-null path; null until then.
     */
    private LocalWebServer webServer;


    public EPub3IOImpl(EPub3RepositoryManager repositoryManager, EPubEntryFileReader entryFileReader, ContentMediaMapping contentMediaMapping, EPub3ViewerListener viewerListener, WebServerPortListener webServerPortListener){
        this.repositoryManager = repositoryManager;
        this.entryFileReader = entryFileReader;
        this.viewerListener = viewerListener;
        this.webServerPortListener = webServerPortListener;
        this.contentMediaMapping = contentMediaMapping;
    }

    @Override
    public int close(){
        this.webServer.stopRunning();
        try{
            this.entryFileReader.close();
        }
        catch (IOException e){
            e.printStackTrace();
        }
        this.viewerListener.onFileIndexChanged(0);
        System.gc();
        return 0;
    }

    /**
     * Only the path is used; the RandomAccessFile, name, salt ratio string, index flag and string
     * array are ignored.
     */
    @Override
    public int openFile(String epubFilePath, RandomAccessFile raf, final String fileName, String saltRatioStr, boolean isSetFileIndex, String[] arrayOfString){
        System.gc();
        int result = 0;
        // A null path returns 0 without starting anything; otherwise 1 is returned once the server
        // has been started.
        if (epubFilePath == null)
            result = 0;
        else{
            this.repositoryManager.openBook(epubFilePath);
            this.webServer = new LocalWebServer(this.entryFileReader, this.webServerPortListener, this.contentMediaMapping);
            this.webServer.start();
            result = 1;
        }
        return result;
    }

}
