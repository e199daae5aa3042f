/*
 * Stores and reads one book's cache files under the device file I/O root, naming each from a base
 * name derived once from the component file path. Text entries under the "H" tag are
 * gzip-compressed and passed through the crypt manager's streams. Media conversion mappings under
 * the "X" tag are stored without either layer. Seekbar element counts go to a plain ".sb" file
 * whose existence is what isLoaded reports; setElementCounts writes it only while it is absent,
 * and hasChanges loads it back into the SeekbarDataManager singleton. Search items are written and
 * read through SearchDataIOManagerImpl with the same base name, I/O and crypt manager, and reset
 * passes the base name to the cache cleaner.
 */
package com.naver.epub.repository;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.io.BufferedStreamBuilder;
import com.naver.epub.io.FileIOUtility;
import com.naver.epub.repository.RepositoryFileCryptManagerAESImpl.AESRepositoryException;
import com.naver.epub.repository.cache.EPubCacheFileCleaner;
import com.naver.epub.repository.cache.SeekbarDataManager;
import com.naver.epub.repository.search.EPubGZip;
import com.naver.epub.repository.search.SearchDataIOManagerImpl;
import com.naver.epub.utils.FilePathUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RepositoryFileGeneratorImpl implements RepositoryFileGenerator, RepositoryType {

    private DeviceFileIO fileIO;
    /**
     * Computed once in the constructor and passed into every cache name built here; the seekbar
     * file name is this value plus ".sb".
     */
    private String baseName;
    private RepositoryFileCryptManager cryptManager;

    public RepositoryFileGeneratorImpl(final DeviceFileIO fileIO, final String componentFilePath, final RepositoryFileCryptManager cryptManager) {
        this.fileIO = fileIO;
        this.baseName = FilenameMaker.getBaseName(componentFilePath);
        this.cryptManager = cryptManager;
    }

    private String getSeekbarFileName() {
        // For a base name of "book" this gives "book.sb", opened relative to the file I/O root.
        return baseName + ".sb";
    }

    private String readCompressedText(String fileName) throws AESRepositoryException {
        return readGzipText(fileName);
    }

    private String readGzipText(String fileName) throws AESRepositoryException {

        StringBuffer buf = new StringBuffer("");
        String line;
        InputStream stream = null;
        InputStreamReader inputStream = null;
        BufferedReader bufferedReader = null;

        try {
            EPubLogger.print(":::::::::: try to read : " + fileName);
            // Decryption is applied to the raw file first and gunzip on top of it, the reverse of
            // writeGzipFile, which compresses and then encrypts; swapping the two layers on either
            // side would leave the data unreadable.
            stream = cryptManager.decryptStream(fileIO.openInput(fileName));
            stream = new GZIPInputStream(stream);
            inputStream = new InputStreamReader(stream);
            bufferedReader = new BufferedReader(inputStream, 8192);

            // readLine drops the line terminator and a "\n" is appended instead, so "a\r\nb" comes
            // back as "a\nb\n", always ending with a newline when any line was read.
            while ((line = bufferedReader.readLine()) != null) {
                buf.append(line);
                buf.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Also covers the case where the reader wrappers were never built and only the
            // decrypting or gzip stream exists.
            FileIOUtility.closeQuietly(stream);
        }

        return buf.toString();
    }

    private void writeFileLogged(byte[] bytes, String fileName) throws AESRepositoryException {
        EPubLogger.print(":::::::::: write : " + fileName);
        writeGzipFile(bytes, fileName);
    }

    private void writeGzipFile(byte[] bytes, String fileName) throws AESRepositoryException {
        OutputStream stream = null;
        GZIPOutputStream outputStream = null;

        try {
            stream = cryptManager.encryptStream(fileIO.openOutput(fileName));
            // Compression sits above the encrypting stream, so bytes are gzipped before they are
            // encrypted.
            outputStream = new GZIPOutputStream(stream);
            FileIOUtility.copyStream(new ByteArrayInputStream(bytes), outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the gzip stream writes its trailer and closes the encrypting stream beneath
            // it; without this close the file would be cut short.
            FileIOUtility.closeQuietly(outputStream);
        }
    }

    @Override
    public String getBasePath() {

        return fileIO.getRootPath();
    }

    @Override
    public String getFilePath(String itemGroupName, String fileName) throws AESRepositoryException {
        // Returns the decrypted, decompressed text of the "H" entry for this group and file, the
        // same name writeToStream writes and exists2 checks.
        String indexPath = FilenameMaker.buildCacheName(baseName, itemGroupName, fileName, "H");

        return readCompressedText(indexPath);
    }

    @Override
    public List listFiles() throws AESRepositoryException, IOException {
        // Built with the same arguments as in loadItems, so this reads back the search items that
        // method wrote.
        SearchDataIOManagerImpl indexFile = new SearchDataIOManagerImpl(baseName, fileIO, cryptManager, new EPubGZip());

        return indexFile.read();
    }

    @Override
    public void writeToStream(String itemGroupName, String fileName, ByteArrayOutputStream stream) throws AESRepositoryException {

        // The buffer's full contents are gzipped and encrypted under the "H" name that getFilePath
        // later reads.
        writeFileLogged(stream.toByteArray(), FilenameMaker.buildCacheName(baseName, itemGroupName, fileName, "H"));

        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            FileIOUtility.closeQuietly(stream);
        }

    }

    @Override
    public boolean exists2(String itemGroupName, String fileName) {

        // Root path and cache name are concatenated directly with no separator inserted, unlike
        // isLoaded, which uses FilePathUtils.combinePath.
        File file = new File(fileIO.getRootPath() + FilenameMaker.buildCacheName(baseName, itemGroupName, fileName, "H"));

        return file.exists();

    }

    @Override
    public List listEntries(String itemGroupName, String mediaType) {

        MediaConversionMappingCacheHandler mappingCacheHandler = new MediaConversionMappingCacheHandler();
        // Same "X" name that saveItems writes, so a group and media type pair round-trips through
        // these two methods.
        String cachePath = FilenameMaker.buildCacheName(baseName, itemGroupName, mediaType, "X");
        InputStream inputStream = null;

        try {
            inputStream = fileIO.openInput(cachePath);
            return mappingCacheHandler.readMappings(inputStream);
        } catch (FileNotFoundException e) {}
        finally {
            FileIOUtility.closeQuietly(inputStream);
        }

        return new ArrayList();
    }

    @Override
    public String getNameFor(String eid) {
        String result;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(8192);
        BufferedInputStream inputStream = null;

        try {
            // The id is opened via openStream rather than openInput, with no decryption or
            // decompression; the bytes are decoded with the platform default charset, and an
            // IOException yields null.
            inputStream = BufferedStreamBuilder.wrapInput(fileIO.openStream(eid));
            FileIOUtility.copyStream(inputStream, byteArrayOutputStream);
            result = new String(byteArrayOutputStream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        } finally {
            FileIOUtility.closeQuietly(inputStream);
        }

        return result;
    }

    @Override
    public boolean hasChanges() {

        // Reads only when the seekbar file exists; otherwise false.
        if (isLoaded()) {
            SeekbarDataManager manager = SeekbarDataManager.getInstance();
            BufferedReader reader = null;
            String line = null;

            try {
                reader = new BufferedReader(new InputStreamReader(fileIO.openInput(getSeekbarFileName())));
                while ((line = reader.readLine()) != null) {
                    EPubLogger.debug("seekbardata", "read seekbar line : " + line);
                    // The first line read is handed to the shared SeekbarDataManager and true is
                    // returned at once, so an empty file leads to false.
                    manager.setDataFromString(line);
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                FileIOUtility.closeQuietly(reader);
            }

            return false;

        }

        return false;
    }

    @Override
    public boolean isLoaded() {

        File seekbarFile = new File(FilePathUtils.combinePath(fileIO.getRootPath(), getSeekbarFileName()));
        return seekbarFile.exists();
    }

    @Override
    public void reset() {

        EPubCacheFileCleaner cacheFileCleaner = new EPubCacheFileCleaner(fileIO.getRootPath());
        cacheFileCleaner.clean(baseName);
    }

    @Override
    public void setElementCounts(int[] counts) {
        // Once the seekbar file exists, later counts are ignored and the stored data is left as it
        // is.
        if (isLoaded()) {
            return;
        }

        EPubLogger.debug("seekbardata", "write seekbar data : " + SeekbarDataManager.getInstance().formatData(counts));
        // The formatted counts are encoded with the platform default charset and written without
        // compression or encryption, which is how hasChanges reads them back.
        byte[] dataToWrite = SeekbarDataManager.getInstance().formatData(counts).getBytes();

        BufferedOutputStream outputStream = null;
        try {
            outputStream = BufferedStreamBuilder.wrapOutput(fileIO.openOutput(getSeekbarFileName()));
            outputStream.write(dataToWrite, 0, dataToWrite.length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileIOUtility.closeQuietly(outputStream);
        }
    }

    @Override
    public void loadItems(List searchItems) throws AESRepositoryException, IOException {

        // Writes the items that listFiles later reads through an instance built the same way.
        SearchDataIOManagerImpl searchDataIOManager = new SearchDataIOManagerImpl(baseName, fileIO, cryptManager, new EPubGZip());
        searchDataIOManager.write(searchItems);
        EPubLogger.debug("writeSearchData", "called writeSearchData()");
    }

    @Override
    public void saveItems(String itemGroupName, String type, List mediaConversionMapping) {

        MediaConversionMappingCacheHandler mappingCacheHandler = new MediaConversionMappingCacheHandler();
        String cachePath = FilenameMaker.buildCacheName(baseName, itemGroupName, type, "X");
        OutputStream outputStream = null;

        try {
            outputStream = fileIO.openOutput(cachePath);
            mappingCacheHandler.writeMappings(mediaConversionMapping, outputStream);
        } catch (IOException e) {
            // A failed open or write ends the method quietly; the finally block still closes
            // whatever stream was opened.
            return;
        }finally {
            FileIOUtility.closeQuietly(outputStream);
        }

    }
}
