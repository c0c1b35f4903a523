/*
 * Lists local files of one category so the user can pick them. On lazy init it reads the "type"
 * argument. A background thread then queries the MediaStore files table for rows whose MIME type
 * ends in one of that category's suffixes, and turns each path that still exists into a FileInfo
 * added to that category's list field. When the scan ends, the UI thread builds a DocumentAdapter
 * over that list. Checking or unchecking a row updates the application-wide selection and asks the
 * host DocumentChooseActivity to refresh its size display, so the host must be that activity.
 */
package com.evlaro.android.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.FileInfo;
import com.evlaro.android.databinding.FragmentDocumentListBinding;
import com.evlaro.android.ui.activity.DocumentChooseActivity;
import com.evlaro.android.ui.adapter.DocumentAdapter;
import com.evlaro.android.utils.FileUtil;
import com.evlaro.android.utils.LocalFileTool;
import com.evlaro.android.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;

public class DocumentListFragment extends BaseFragment<FragmentDocumentListBinding> implements DocumentAdapter.OnDocumentClickListener {
    /**
     * Category code from the arguments, compared with DocumentChooseActivity's trans*Type
     * constants; it chooses both the MIME suffixes to query and which list below gets filled and
     * shown.
     */
    private int mType;
    private DocumentAdapter documentAdapter;
    /**
     * One list per category; an instance fills and shows only the list matching mType, and the
     * others stay empty.
     */
    private ArrayList<FileInfo> imageData = new ArrayList<>();
    private ArrayList<FileInfo> wordData = new ArrayList<>();
    private ArrayList<FileInfo> xlsData = new ArrayList<>();
    private ArrayList<FileInfo> pptData = new ArrayList<>();
    private ArrayList<FileInfo> pdfData = new ArrayList<>();
    private ArrayList<FileInfo> elseData = new ArrayList<>();

    @Override
    public FragmentDocumentListBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_document_list, container, false);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void lazyInit() {
        loadDate();
    }

    private void loadDate() {
        // Read before the scan starts, since both the query and the list choice depend on it.
        mType = getArguments().getInt("type", 0);
        //开启一个后台线程
        asyncReadFile();
    }

    private void asyncReadFile() {
        // The scan does disk and content-provider work off the main thread. The adapter is built
        // only after posting back to the UI thread, so the UI never reads a list while it is still
        // being filled.
        new Thread(() -> {
            scanSDCard();
            getLifecycleActivity().runOnUiThread(() -> refreshUI());
        }).start();
    }

    private void scanSDCard() {
        // Only the "external" volume of the MediaStore files table is queried, and only the path
        // column is fetched, so column 0 below is that path.
        Uri[] uris = {MediaStore.Files.getContentUri("external")};
        String[] ss = new String[]{MediaStore.Files.FileColumns.DATA};
        String[] picType = null;
        if (mType == DocumentChooseActivity.transImgType) {
            picType = LocalFileTool.picType;
        } else if (mType == DocumentChooseActivity.transWordType) {
            picType = LocalFileTool.wordType;
        } else if (mType == DocumentChooseActivity.transXlsType) {
            picType = LocalFileTool.xlsType;
        } else if (mType == DocumentChooseActivity.transPPtType) {
            picType = LocalFileTool.pptType;
        } else if (mType == DocumentChooseActivity.transPDFType) {
            picType = LocalFileTool.pdfType;
        } else if (mType == DocumentChooseActivity.transElseType) {
            picType = LocalFileTool.txtType;
        }
        // Builds a WHERE clause of MIME_TYPE LIKE tests joined by OR. With suffixes "a" and "b" it
        // becomes "mime_type LIKE '%a' OR mime_type LIKE '%b'", which matches MIME types ending in
        // either; the suffixes go in as text, not as bound arguments.
        String selection = "";
        for (int i = 0; i < picType.length; i++) {
            if (i != 0)
                selection = selection + " OR ";
            selection = selection + MediaStore.Files.FileColumns.MIME_TYPE + " LIKE '%" + picType[i] + "'";
        }
        Cursor cursor = getLifecycleActivity().getContentResolver().query(uris[0], ss, selection, null, null);
        if (cursor == null) {
            return;
        }
        long startTime = System.currentTimeMillis();
        // Rows are walked from the last back to the first; the query gives no sort order, so the
        // order is whatever the provider returns.
        if (cursor.moveToLast()) {
            do {
                String path = cursor.getString(0);
                File file = new File(path);
                // MediaStore rows can point at files no longer on disk; those rows are skipped.
                if (file.exists()) {
                    //添加文件信息到数据源
                    FileInfo fileInfo = getFileInfoFromFile(file);
                    if (mType == DocumentChooseActivity.transImgType) {
                        imageData.add(fileInfo);
                        // The image list stops at 1000 entries: the cursor is closed and the
                        // method returns early, skipping the timing log. The other categories have
                        // no cap.
                        if (imageData.size() >= 1000) {
                            cursor.close();
                            return;
                        }
                    } else if (mType == DocumentChooseActivity.transWordType) {
                        LogUtils.e("scanSDCard", fileInfo.getFileName());
                        wordData.add(fileInfo);
                    } else if (mType == DocumentChooseActivity.transXlsType) {
                        xlsData.add(fileInfo);
                    } else if (mType == DocumentChooseActivity.transPPtType) {
                        pptData.add(fileInfo);
                    } else if (mType == DocumentChooseActivity.transPDFType) {
                        pdfData.add(fileInfo);
                    } else if (mType == DocumentChooseActivity.transElseType) {
                        elseData.add(fileInfo);
                    }
                }
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        long endTime = System.currentTimeMillis();
        LogUtils.e("endTime searchFiles", (endTime - startTime) + "");
    }

    /**
     * Runs on the UI thread after the scan. It creates a new layout manager and adapter that wraps
     * the filled list itself; the third adapter argument is true only for images.
     */
    private void refreshUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        documentAdapter = null;
        if (mType == DocumentChooseActivity.transImgType) {
            documentAdapter = new DocumentAdapter(getLifecycleActivity(), imageData, true);
        } else if (mType == DocumentChooseActivity.transWordType) {
            documentAdapter = new DocumentAdapter(getLifecycleActivity(), wordData, false);
        } else if (mType == DocumentChooseActivity.transXlsType) {
            documentAdapter = new DocumentAdapter(getLifecycleActivity(), xlsData, false);
        } else if (mType == DocumentChooseActivity.transPPtType) {
            documentAdapter = new DocumentAdapter(getLifecycleActivity(), pptData, false);
        } else if (mType == DocumentChooseActivity.transPDFType) {
            documentAdapter = new DocumentAdapter(getLifecycleActivity(), pdfData, false);
        } else if (mType == DocumentChooseActivity.transElseType) {
            documentAdapter = new DocumentAdapter(getLifecycleActivity(), elseData, false);
        }
        mBinding.recyclerview.setAdapter(documentAdapter);
        documentAdapter.setOnDocumentClickListener(this);
    }

    @Override
    public void onDocumentClick(FileInfo fileInfo, boolean hasCheck) {
        fileInfo.setChecked(hasCheck);
        documentAdapter.notifyDataSetChanged();
        if (hasCheck) {
            MyApplication.getInstance().addFilesInfo(fileInfo);
            ((DocumentChooseActivity) getLifecycleActivity()).updateFileSize();
        } else {
            MyApplication.getInstance().removeFileInfo(fileInfo);
            ((DocumentChooseActivity) getLifecycleActivity()).updateFileSize();
        }
    }

    /**
     * Builds a FileInfo from a file on disk: name, full path, size in bytes from File.length, and
     * the time from FileUtil.getFileLastModifiedTime.
     */
    public FileInfo getFileInfoFromFile(File f) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFileName(f.getName());
        fileInfo.setFilePath(f.getPath());
        fileInfo.setFileSize(f.length());
        fileInfo.setTime(FileUtil.getFileLastModifiedTime(f));
        return fileInfo;
    }
}
