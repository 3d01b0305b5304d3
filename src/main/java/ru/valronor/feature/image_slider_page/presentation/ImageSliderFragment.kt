/*
 * Shows the image URLs from the navigation arguments as a horizontally paged slider. It opens at
 * the requested start position and keeps a "current / total" counter under a back button.
 * Dependencies are injected and arguments read in onCreate, before onViewCreated uses args to
 * build the adapter. onViewCreated then wires the pager, and onResume re-reads the pager position
 * so the counter matches after returning to the screen.
 */
package ru.valronor.feature.image_slider_page.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import ru.valronor.R
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.common.coreui.view.image_slider.DepthPageTransformer
import ru.valronor.common.coreui.view.image_slider.ImageSliderAdapter
import ru.valronor.databinding.FragmentImageSliderBinding
import ru.valronor.feature.image_slider_page.di.ImageSliderComponent

class ImageSliderFragment : BaseFragment<ImageSliderViewModel, FragmentImageSliderBinding>(
    FragmentImageSliderBinding::inflate
) {

    override val viewModel: ImageSliderViewModel by viewModels(factoryProducer = {
        viewModelFactory
    })

    private lateinit var args: ImageSliderFragmentArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the injected viewModelFactory is set before
        // anything reads the lazily created viewModel.
        ImageSliderComponent.init().inject(fragment = this)
        super.onCreate(savedInstanceState)
        args = ImageSliderFragmentArgs.fromBundle(requireArguments())
    }

    override fun onDestroyView() {
        binding.imageSlider.unregisterOnPageChangeCallback(object : OnPageChangeCallback() {})
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Uses 1-based numbering from the pager's current item, e.g. item 2 with 5 images shows 3
        // and 5.
        binding.imageSliderNumber.text = getString(
            R.string.image_slider_number,
            (binding.imageSlider.currentItem + 1).toString(),
            args.imageUrls.size.toString()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageUrls = args.imageUrls.toList()
        val startPosition = args.startPosition

        binding.imageSlider.apply {
            // A limit equal to the image count keeps every page attached rather than recreating
            // pages while swiping.
            offscreenPageLimit = imageUrls.size

            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            adapter = ImageSliderAdapter(imageUrls).apply {
                // When the adapter reports a scale change, paging is switched off while the image
                // is zoomed in, so a zoomed image can be panned without changing page.
                onScaleChanged = {
                    binding.imageSlider.isUserInputEnabled = it <= 1f
                }
            }

            // Called after the adapter is set because ViewPager2 clamps the position to the
            // adapter's item range; false skips the scroll animation.
            setCurrentItem(startPosition, false)

            setPageTransformer(DepthPageTransformer())

            binding.imageSliderNumber.text = getString(
                R.string.image_slider_number,
                (binding.imageSlider.currentItem + 1).toString(),
                imageUrls.size.toString()
            )
            // Keeps the counter in step with every page change, converting the 0-based position to
            // the 1-based number shown.
            registerOnPageChangeCallback(object : OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.imageSliderNumber.text = getString(
                        R.string.image_slider_number,
                        (position + 1).toString(),
                        imageUrls.size.toString()
                    )
                }
            })
        }

        binding.backButton.setOnClickListener {
            // Back returns to the previous destination in the navigation graph.
            findNavController().navigateUp()
        }
    }
}
