/*
 * Stores search entries as one "page offset text" line per entry, inside a single-entry zip. That
 * zip is written through the crypt manager's encrypting stream to a file whose name is derived
 * from baseName. Reading reverses the chain: open the same file, decrypt it, step to the first zip
 * entry and parse its lines back into ParagraphData objects. Because write and read must agree on
 * this format, a change to one needs the matching change in the other.
 */
package com.naver.epub.repository.search;

import com.naver.epub.io.BufferedStreamBuilder;
import com.naver.epub.io.FileIOUtility;
import com.naver.epub.repository.DeviceFileIO;
import com.naver.epub.repository.FilenameMaker;
import com.naver.epub.repository.RepositoryFileCryptManager;
import com.naver.epub.repository.RepositoryFileCryptManagerAESImpl;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class SearchDataIOManagerImpl implements SearchDataIOManager {

    private DeviceFileIO deviceIO;
    private RepositoryFileCryptManager cryptManager;
    private Compressable compressor;
    private String baseName;

    public SearchDataIOManagerImpl(String baseName, DeviceFileIO deviceIO, RepositoryFileCryptManager cryptManager, Compressable compressor) {
        this.baseName = baseName;
        this.deviceIO = deviceIO;
        this.cryptManager = cryptManager;
        this.compressor = compressor;
    }

    /**
     * Splits each trimmed line into at most three parts on single spaces, so the text keeps its
     * inner spaces. For example, "12 340 a b c" gives page 12, offset 340 and text "a b c". Lines
     * with fewer than three parts are skipped, and a non-numeric page or offset throws
     * NumberFormatException.
     */
    private List parseStream(InputStream stream) throws IOException {
        List translated = new ArrayList();
        try {
            InputStreamReader isReader = new InputStreamReader(stream);
            BufferedReader reader = new BufferedReader(isReader, 8192);
            String line;
            while ((line = reader.readLine()) != null) {
                String[] entry = line.trim().split(" ", 3);
                if (entry.length > 2) {
                    // ParagraphData unescapes the stored text again as it is constructed.
                    translated.add(new ParagraphData(
                            Integer.valueOf(entry[0]).intValue(),
                            Integer.valueOf(entry[1]).intValue(),
                            entry[2]));
                }
            }
            isReader.close();
            reader.close();
            return translated;
        } finally {
            // Closes the stream quietly even when parsing throws before the reader closes are
            // reached.
            FileIOUtility.closeQuietly(stream);
        }
    }

    @Override
    public void write(List list) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException {
        String filename = FilenameMaker.searchFileName(baseName);
        StringBuilder sb = new StringBuilder();
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            SearchData element = (SearchData) iter.next();
            sb.append(element.getPage());
            sb.append(" ");
            sb.append(element.getOffset());
            sb.append(" ");
            sb.append(element.getText());
            sb.append("\n");
        }
        ZipOutputStream output = null;
        OutputStream deviceOutput = null;
        try {
            deviceOutput = deviceIO.openOutput(filename);
            output = new ZipOutputStream(
                    cryptManager.encryptStream(
                            deviceOutput
                    )
            );
            output.putNextEntry(new ZipEntry(filename));
            // Encodes with the platform default charset, which is also what parseStream's
            // InputStreamReader decodes with.
            FileIOUtility.copy(new ByteArrayInputStream(sb.toString().getBytes()), output);
            output.closeEntry();
        } finally {
            FileIOUtility.closeQuietly(output);
            if (output == null) {
                FileIOUtility.closeQuietly(deviceOutput);
            }
        }
    }

    @Override
    public List read() throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException {
        String filename = FilenameMaker.searchFileName(baseName);
        // Only bis is closed in the finally block; parseStream closes the zip stream once it is
        // reached.
        BufferedInputStream bis = BufferedStreamBuilder.wrapInput(deviceIO.openInput(filename));
        try {
            InputStream decrypted = cryptManager.decryptStream(bis);
            ZipInputStream inputStream = new ZipInputStream(decrypted);
            // Moves to the first entry, the only one that write stores.
            inputStream.getNextEntry();
            return parseStream(inputStream);
        } finally {
            FileIOUtility.closeQuietly(bis);
        }
    }

}
