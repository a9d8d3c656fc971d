/*
 * Lists the contents of a directory in a picker screen. onViewCreated sets currentDir from the
 * stored root path, or from SettingsDefaults.DEFAULT_PATH when that path is blank. It then
 * connects the adapter and the four buttons and calls loadFiles. loadFiles reads currentDir
 * through the filter, submits the result to the adapter and shows the path.
 */
package app.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.SettingsDefaults
import app.common.viewBinding
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.FilePickerFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class FilePickerFragment : GeneratedFragmentBase() {

    private val binding by viewBinding(FilePickerFragmentBinding::bind)

    val viewModel: FilePickerViewModel by viewModels()
    var currentDir: File? = null
    /**
     * Created on first access, which happens in onViewCreated, and then reused for the lifetime of
     * the fragment.
     */
    private val fileAdapter by lazy { SwitchingProvider(0)() as FileAdapter }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val filePickerBinding = FilePickerFragmentBinding.bind(
            inflater.inflate(R.layout.file_picker_fragment, container, false))
        return filePickerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before loadFiles so the list and the path label describe the chosen directory.
        currentDir = File(viewModel.settings.rootPath().ifBlank { SettingsDefaults.DEFAULT_PATH })
        fileAdapter.onFileClick = ResultHandler(0, this)
        val fileList = binding.fileList as RecyclerView
        fileList.adapter = fileAdapter
        fileList.layoutManager = LinearLayoutManager(requireContext())
        binding.toggleButton.setOnClickListener(ToggleClickListener(0, this))
        binding.actionButton.setOnClickListener(ActionClickListener(0, this))
        binding.optionButton.setOnClickListener(OptionClickListener(0, this))
        binding.controlButton.setOnClickListener(ControlClickListener(0, this))
        loadFiles()
    }

    fun loadFiles() {
        // Without a selected directory, fall back to the configured root path
        val files = File(currentDir?.path ?: viewModel.settings.rootPath()
            .ifBlank { SettingsDefaults.DEFAULT_PATH }
        ).listFiles(DirectoryFilter())?.toMutableList()
            ?: mutableListOf()
        fileAdapter.submitList(files)
        binding.pathText.text = currentDir?.path

    }
}
